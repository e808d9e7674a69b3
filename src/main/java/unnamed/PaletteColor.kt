package unnamed

import kotlinx.serialization.Serializable

/** One colour of a pattern's palette; cells refer to it by id. */
@Serializable
data class PaletteColor(@JvmField val id: Int, @JvmField val argb: Int, @JvmField val name: String = "")
