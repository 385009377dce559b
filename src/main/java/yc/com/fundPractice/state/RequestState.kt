package yc.com.fundPractice.state

/**
 * What a load hands to the screen that observes it.
 */
sealed class RequestState<out T> {
    /**
     * Because of out T, a Success of a subtype fits a RequestState of its supertype.
     */
    data class Success<out T>(val data: T) : RequestState<T>()
}
