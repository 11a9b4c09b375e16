package app.crash.workers

import java.util.concurrent.ExecutorService

class Worker(val executor: ExecutorService)

/** The executors crash reporting runs its work on. */
class WorkerSet(val common: Worker)
