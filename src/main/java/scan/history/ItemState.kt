package scan.history

/**
 * A row of the scanned-history list: the header, one scanned product, or a footer.
 */
interface ItemState

/**
 * One of the trailing rows after the scanned products; kind tells which (1 or 2).
 */
data class FooterItem(val kind: Int) : ItemState
