/*
 * Passes three collected lists and the diary straight to the view model's merge and returns its
 * result as is.
 */
package app.flow

import diary.Diary

object CombineDataUseCase {

    suspend fun combineDiaryLists(viewModel: DiaryViewModel, diary: Diary, dataFlow1: List<*>, dataFlow2: List<*>, dataFlow3: List<*>): Any? {

        return viewModel.mergeDiaryLists(dataFlow1, dataFlow2, dataFlow3, diary)

    }

}
