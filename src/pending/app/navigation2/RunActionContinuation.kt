package app.navigation2

class RunActionContinuation(
    val sheetState: I0.q2_2,
) : suspend (Da.x_2) -> Unit {
    override suspend fun invoke(p1: Da.x_2) {
        // The argument is ignored; this only calls b on the captured sheet state.
        sheetState.b()
    }
}
