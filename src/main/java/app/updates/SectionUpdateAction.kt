package app.updates

import kotlinx.coroutines.launch

/**
 * Reference to `onSectionUpdate`.
 * Launches the section sync in the section's scope.
 */
internal object SectionUpdateAction : (SectionUpdateHolder) -> Unit {

    override fun invoke(holder: SectionUpdateHolder) {
        // Throws ClassCastException unless holder is a SectionState.
        val section = holder as SectionState
        // Unlike the error action, this job is neither stored nor cancelled first.
        section.scope.launch {
            syncSections(section)
        }
    }
}
