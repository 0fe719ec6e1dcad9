package app.pipeline

import app.pipeline.e_2
import app.pipeline.q_2
import x1.P0_2

// Coroutine body that hands the owner and the request to P0_2.b; it never completes normally.
fun sessionRunner(owner: q_2, request: e_2): suspend Da.x_2.() -> Nothing = {
    P0_2.b(owner, request)
}
