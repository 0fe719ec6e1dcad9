/*
 * Modifier node that consumes composition locals and keeps a mutable NodeState, null until set.
 */
package app.modifier;

import app.compose.ModifierNode;

import app.node.CompositionLocalConsumerNode;

import app.ui.platform.NodeState;

public final class ModifierNodeHolder extends ModifierNode implements CompositionLocalConsumerNode {
    public NodeState layoutState;
}
