/*
 * One tile of a home-page quick-link row: its title, the icon (a remote name or a drawable id as
 * text) and the action run when the tile is tapped.
 */
package quicklinks

data class QuickLinkItem(
    val title: String,
    val iconName: String,
    val action: () -> Unit
)
