package network

/**
 * Call-adapter result wrapper of the API interfaces; they use it only as a return type.
 */
class ApiResponse<T>
