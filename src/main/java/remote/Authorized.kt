package remote

/**
 * Marks an account-service call that needs the user's bearer token.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Authorized
