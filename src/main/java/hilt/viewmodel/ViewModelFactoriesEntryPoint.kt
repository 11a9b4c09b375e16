package hilt.viewmodel

/** The view-model component as ViewModelFactory reads its providers. */
interface ViewModelFactoriesEntryPoint
