/*
 * Runs `onSuccess` only when the result's data is exactly true. Null or false data does nothing,
 * and the coroutine scope argument is ignored.
 */
package app.bankaccount

import app.navigation.ActionLambda
import app.ui3.ResultStatus
import kotlinx.coroutines.CoroutineScope

class OnSuccessAction(state: ResultStatus<Boolean>, onSuccess:ActionLambda):suspend (CoroutineScope)->Unit {
    private val state = state
    private val onSuccess = onSuccess

    override suspend fun invoke(p1: CoroutineScope) {
        if(state.data == true){
           onSuccess()
        }
    }
}
