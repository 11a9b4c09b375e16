package app.ipc

import android.os.IBinder

/** A messenger reached through the compat interface of [binder]. */
class MessengerCompatProxy(val binder: IBinder)
