/*
 * Each constant carries a lowercase string: CONTROL gives "control" and TEST gives "test".
 */
package app.checkout3

/**
 * The fashion A/B test group of the customer ("A" is the control group, "B" the test group); [value]
 * is what tracking sends as test_group.
 */
enum class TestGroup(val value: String) {
    CONTROL("control"),
    TEST("test")
}
