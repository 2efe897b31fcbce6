package cancel

typealias CancelListener = android.os.CancellationSignal.OnCancelListener
