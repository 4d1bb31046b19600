package com.queenbaster.rlcraftpackmod.model

/** The kinds of resources the API serves; the launcher shows one tab for each. */
enum class ResourceType { Mods, Maps }
