/*
 * Declares a request class with no fields, so its instances carry no data.
 */
package app.service.account.request;

public class EmptyRequest {
}
