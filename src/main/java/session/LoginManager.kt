package session

interface LoginManager {
    fun onDismiss()
}
