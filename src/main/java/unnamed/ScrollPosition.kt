/*
 * A suspending scroll contract that takes a mutation priority and one step.
 */
package unnamed

/** Something that scrolls: [scroll] runs [step] at [priority] and returns when it is done. */
interface ScrollPosition {
    suspend fun scroll(priority: MutationPriority, step: ScrollStep)
}
