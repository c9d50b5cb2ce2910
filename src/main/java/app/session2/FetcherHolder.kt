/*
 * Holds one process-wide, mutable Fetcher reference, which is null until assigned.
 */
package app.session2

public object FetcherHolder {
  @JvmField
  public var instance: Fetcher? = null
}
