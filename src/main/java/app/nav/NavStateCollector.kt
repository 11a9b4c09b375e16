/*
 * Forwards every upload list from the repository to the view model's photo viewer state.
 */
package app.nav

class NavStateCollector(private val owner: NavViewModel) {
    suspend fun run() {
        owner.source.repository.uploads.collect { owner.showPhotos(it) }
    }
}
