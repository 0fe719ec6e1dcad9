/*
 * Final ApiResult without state, shared through one static instance.
 */
package app.presentation;

public final class EmptyResult extends ApiResult {

    public static final EmptyResult instance = new EmptyResult();

}
