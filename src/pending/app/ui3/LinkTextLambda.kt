/*
 * Stores the arguments of one LinkText.LinkTextContent call so that the recompose scope registered
 * at its end can replay the call.
 */
package app.ui3

/** Recomposes [LinkText.LinkTextContent] with the arguments of its last call. */
internal class LinkTextLambda(
    private val text: String,
    private val modifier: X0.r_2?,
    private val textStyle: H1.L_2?,
    private val textDecoration: S1.l?,
    private val color: Long,
    private val fontWeight: L1.u_2?,
    private val links: List<Hyperlink>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (L0.l, Int) -> Unit {
    override fun invoke(composer: L0.l, changed: Int) {
        // The stored changed flags get bit 1 set and pass through L0.b_2.A. The default bits are
        // passed unchanged, so the defaults are resolved again.
        LinkText.LinkTextContent(
            text,
            modifier,
            textStyle,
            textDecoration,
            color,
            fontWeight,
            links,
            composer,
            L0.b_2.A(changedFlags or 1),
            defaultFlags
        )
    }
}
