/*
 * Abstract Throwable base with no members; EmptyResult extends it.
 */
package app.presentation;

public abstract class ApiResult extends Throwable {

}
