/*
 * Gives a layout composable and helpers for asking the nearest bring-into-view ancestor to show
 * this node. The ancestor search walks the modifier nodes upward one layout node at a time,
 * reading each layout node's chain from its tail toward its head. It also goes into delegate
 * chains, so a bring-into-view node held as a delegate is found too.
 */
package app.auth.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.unit.toSize

@Composable
fun AttachedNodeContent(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The policy ignores its measurables: it takes the maximum constraints as its size and places
    // nothing.
    Layout(
        measurePolicy = { _, constraints ->
            layout(constraints.maxWidth, constraints.maxHeight) {
            }
        },
        modifier = modifier,
        content = content
    )
}

suspend fun DelegatableNode.visitAncestors(
    boundsProvider: (() -> Rect?)?
) {
    // On a detached node this returns without making any request.
    if (!node.isAttached) return
    check(node.isAttached) { "visitAncestors called on an unattached node" }
    // 0x80000 is the node kind bit of bring-into-view nodes
    val target = findNearestAncestor(0x80000) ?: return
    val coordinates = requireLayoutCoordinates()
    target.bringIntoView(coordinates) {
        // When there is no provider, or it returns null, the node's whole size placed at the
        // origin is used as the bounds.
        boundsProvider?.invoke() ?: coordinates.size.toSize().toRect()
    }
}

/**
 * Walks up the node tree (including delegates) and returns the first
 * bring-into-view node among the nodes whose kind set matches [matching].
 */
internal fun DelegatableNode.findNearestAncestor(matching: Int): BringIntoViewModifierNode? {
    // The search starts at this node's parent inside its own layout node and then moves outward.
    var ancestor: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    while (layoutNode != null) {
        // The head's aggregate child kind set lets a layout node be skipped when its chain reports
        // no matching kind.
        if (layoutNode.nodes.head.aggregateChildKindSet and matching != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and matching != 0) {
                    var stack: MutableVector<Modifier.Node>? = null
                    var current: Modifier.Node? = ancestor
                    // Delegates are searched depth-first. A node with one matching delegate goes
                    // straight to it, and further matches wait on the stack.
                    while (current != null) {
                        if (current is BringIntoViewModifierNode) return current
                        if (current.kindSet and matching != 0 && current is DelegatingNode) {
                            var count = 0
                            var delegate = current.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and matching != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) stack = mutableVectorOf()
                                        // On the second match the first one, held in current, is
                                        // pushed as well, so that both are visited later.
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match the loop goes on with that delegate. With
                            // none, it falls through and pops the stack.
                            if (count == 1) continue
                        }
                        // An empty stack ends the search under this ancestor, and the walk moves
                        // up to the ancestor's parent.
                        current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        // Each parent layout node is entered at its tail, so all of its nodes are reached through
        // parent links.
        ancestor = layoutNode?.nodes?.tail
    }
    return null
}
