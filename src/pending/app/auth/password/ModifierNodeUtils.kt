/*
 * Searches a layout node's modifier chain for semantics modifier nodes. The search starts at the
 * chain head, follows child links, and also looks inside delegating nodes. Both functions run the
 * same walk: an outer loop over chain nodes and an inner loop over a node and its delegates, with
 * a stack that is created only when a node has two or more matching delegates. findNodeCoordinator
 * takes the first semantics node it finds and wraps it in a new SemanticsNode with the layout
 * node's collapsed configuration. findFirstNodeMatching returns the first one whose
 * shouldMergeDescendantSemantics is true, or null.
 */
package app.auth.password

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

object ModifierNodeUtils {
    /**
     * Creates a [SemanticsNode] for the first semantics modifier node of the [reference] layout node.
     *
     * @param includeTail whether merging is enabled for the created node.
     */
    @JvmStatic
    fun findNodeCoordinator(reference: LayoutNode, includeTail: Boolean): SemanticsNode {
        // The head's aggregateChildKindSet covers the head and every node after it, so if the
        // semantics bit is missing there, the whole walk is skipped.
        val head: Modifier.Node = reference.nodes.head
        var result: SemanticsModifierNode? = null
        // 8 is the kind mask of semantics modifier nodes
        if (head.aggregateChildKindSet and 8 != 0) {
            var node: Modifier.Node? = head
            // The label lets the first hit leave both nested loops at once.
            search@ while (node != null) {
                if (node.kindSet and 8 != 0) {
                    var candidate: Modifier.Node? = node
                    // Holds pending delegates when a node has several matching ones; it stays null
                    // on the single-delegate path, so no vector is allocated there.
                    var stack: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is SemanticsModifierNode) {
                            result = candidate
                            break@search
                        }
                        // Only delegating nodes whose own kindSet carries the semantics bit are
                        // searched, and their delegates are scanned along each delegate's child
                        // links.
                        if (candidate.kindSet and 8 != 0 && candidate is DelegatingNode) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.kindSet and 8 != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        // Example: delegates A (matching), B (not matching), C
                                        // (matching). A becomes the candidate, then on C both A
                                        // and C are pushed and the candidate is cleared. The count
                                        // ends at 2, so the pop below yields C before A.
                                        if (stack == null) {
                                            stack = MutableVector<Modifier.Node>(16)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // A single matching delegate is visited directly
                            if (count == 1) {
                                continue
                            }
                        }
                        // Reached when no delegate matched, when two or more did, or when the
                        // candidate was not delegating; the next pending node comes from the
                        // stack, and the inner loop ends once candidate is null.
                        candidate = stack.pop()
                    }
                }
                // Neither this node nor any later one carries the semantics bit, so the rest of
                // the chain is skipped.
                if (node.aggregateChildKindSet and 8 == 0) {
                    break
                }
                node = node.child
            }
        }

        // The !! throws when no semantics modifier node was found, so callers must pass a
        // reference that has one.
        val modNode = result!!.node
        // Falls back to an empty configuration when the layout node has no collapsed semantics.
        val config = reference.collapsedSemantics ?: SemanticsConfiguration()
        return SemanticsNode(modNode, includeTail, reference, config)
    }

    /**
     * Returns the first semantics modifier node of [reference] that merges the semantics of its descendants.
     */
    @JvmStatic
    fun findFirstNodeMatching(reference: LayoutNode): SemanticsModifierNode? {
        val head: Modifier.Node = reference.nodes.head
        var result: SemanticsModifierNode? = null
        // 8 is the kind mask of semantics modifier nodes
        if (head.aggregateChildKindSet and 8 != 0) {
            var node: Modifier.Node? = head
            search@ while (node != null) {
                if (node.kindSet and 8 != 0) {
                    var candidate: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is SemanticsModifierNode) {
                            // Unlike findNodeCoordinator, a semantics node that does not merge
                            // descendants is passed over. Because of the else-if, its delegates
                            // are not searched either, and the walk moves on to the stack or the
                            // next chain node.
                            if (candidate.shouldMergeDescendantSemantics) {
                                result = candidate
                                break@search
                            }
                        } else if (candidate.kindSet and 8 != 0 && candidate is DelegatingNode) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.kindSet and 8 != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector<Modifier.Node>(16)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // A single matching delegate is visited directly
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = stack.pop()
                    }
                }
                if (node.aggregateChildKindSet and 8 == 0) {
                    break
                }
                node = node.child
            }
        }
        return result
    }
}
