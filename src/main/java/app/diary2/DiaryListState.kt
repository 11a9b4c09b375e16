package app.diary2

import app.diaryitem.DiaryItem

/** What the diary list shows. */
interface DiaryListState

object DiaryListLoading : DiaryListState

data class DiaryListLoaded(val items: List<DiaryItem>) : DiaryListState
