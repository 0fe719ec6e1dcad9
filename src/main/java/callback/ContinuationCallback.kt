/*
 * Lets a suspended coroutine wait on either a Retrofit call or a Play services Task by resuming
 * one cancellable continuation with the outcome. Retrofit callbacks resume with the body or the
 * whole response, as chosen by mode, while task completion resumes with the result, the task's
 * exception, or a cancellation.
 */
package callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationCallback(
    private val cont: CancellableContinuation<Any?>,
    private val mode: Int,
) : OnCompleteListener<Any?>, Callback<Any?> {

    /**
     * Retrofit failures are rethrown at the coroutine's suspension point.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) = cont.resumeWithException(t)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (mode) {
            // Resumes with the response body, failing on HTTP errors and missing bodies.
            1 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // The Invocation tag supplies the service interface and method names for
                        // the message; the non-null assertion throws if the request has no such
                        // tag.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        cont.resumeWithException(
                            KotlinNullPointerException(
                                "Response from " +
                                    invocation.service().name +
                                    "." +
                                    invocation.method().name +
                                    " was null but response body type was declared as non-null",
                            ),
                        )
                    } else {
                        cont.resume(body)
                    }
                } else {
                    // Non-successful responses become HttpException, which keeps the response so
                    // callers can read its code.
                    cont.resumeWithException(HttpException(response))
                }
            }

            // Resumes with the whole response.
            else -> cont.resume(response)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val error = task.exception
        if (error == null) {
            // Checked before reading the result, so a canceled task cancels the coroutine instead
            // of resuming it with a value.
            if (task.isCanceled) {
                cont.cancel(null)
                return
            }
            cont.resume(task.result)
            return
        }
        // A failed task's exception is rethrown in the waiting coroutine.
        cont.resumeWithException(error)
    }
}
