/*
 * Adds queries for the external, infix, inline, operator and suspend modifiers on top of b_2.
 */
package za;

public interface e_2 extends b_2, ga.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
