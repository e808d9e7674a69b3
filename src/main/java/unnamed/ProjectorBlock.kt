package unnamed

import kotlinx.serialization.Serializable

/** A block (region) of a pattern: the cells it covers, by cell index. */
@Serializable
data class ProjectorBlock(@JvmField val id: String, @JvmField val cells: List<Int> = emptyList())
