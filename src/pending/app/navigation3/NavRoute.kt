/*
 * Builds an array of lambdas that are all tied to one NavController, and callers choose an action
 * by its index. Each lambda casts its single argument to the type it expects, so passing the wrong
 * type throws ClassCastException. The first two lambdas only report whether a section's id is
 * missing from the controller's destinations.
 */
package app.navigation3

import android.net.Uri
import app.fashion.size.Gender2
import app.orders.model.OrderDetails
import app.tasks2.NavDeepLinkRequest
import fashion.categories.ui.Category

// Callbacks bound to one NavController; the position in the array selects the action.
fun navActions(navController: NavController): Array<(Any?) -> Any?> = arrayOf<(Any?) -> Any?>(
    { (it as CartSection).id !in navController.destinations },




    { (it as CartSection).id !in navController.destinations },




    { navController.navigate(Uri.parse(it as String).let { uri ->
            NavDeepLinkRequest(
                uri = uri,
                action = null,
                mimeType = null
            )
        }, NavOptions.Builder().setPopUpTo("media", true).build()) },




    { navController.navigate("message/" + (it as String)) },




    { navController.navigate(Uri.parse(it as String)) },




    { navController.popBackStack();
        // Two entries are popped before navigating, so the order details screen takes the place of
        // the top two screens.
        navController.popBackStack();
        navController.navigate("order_details/${(it as OrderDetails).orderId}?orderType=${it.orderType}", null) },





    { navController.navigate("fashion_category_info/"+(it as Category).id+("/"+it.name).takeIf { true }.orEmpty(), null) },




    { navController.navigate("fashionSizeTable?fashionSize=" + (it as Gender2)) },



    { navController.navigate("media_offer?ean=" + (it as String)) },



    { navController.navigate("media_offer?ean=" + (it as String)) },



    { navController.navigate("cms_page/${it as String}") },
)
