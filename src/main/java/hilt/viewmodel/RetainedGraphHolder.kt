package hilt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.RetainedGraph

/** Keeps an activity's retained component for as long as the activity's view-model store lives. */
class RetainedGraphHolder(@JvmField val retainedGraph: RetainedGraph, @JvmField val extras: CreationExtras) : ViewModel()
