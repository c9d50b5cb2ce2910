/*
 * Declares a contract for one suspending fetch call that returns nothing.
 */
package app.session2

public interface Fetcher {
  public suspend fun fetch()
}
