/*
 * Renders one of 29 composables, chosen by the kind number. It casts the three stored objects to
 * the parameter types that composable expects and calls it with the current composer. Cases 0 to
 * 27 are written out, and any other kind draws the filter view. The first constructor stores its
 * arguments as given; the second fixes kind 6. Each branch takes its changed value from a fixed
 * constant passed through updateChangedFlags, not from the mask passed to invoke.
 */
package app.ui;

import actions.WorkoutActionsState;
import banners.BannerItem;
import board.BoardActions;
import board.BoardState;
import board.BoardViewModel;
import buttons.ButtonConfig;
import cards.CardItem;
import cards.CardViews;
import choices.ChoiceItem;
import com.sun.jna.Y_2;
import dates.DateViews;
import details.WorkoutDetailsActions;
import details.WorkoutDetailsState;
import app.workout.details.WorkoutDetailsViewModel;
import entries.EntryItem;
import exercises.ExerciseItem;
import velrolio.VelroLioViewModel;
import velrolio.SearchActions;
import velrolio.SearchState;
import features.FeatureScreens;
import filters.FilterItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlinx.datetime.LocalDate;
import lambdas.ComposableLambdaImpl;
import kotlin.Unit;
import layouts.ActionLayouts;
import layouts.PaneScreens;
import meals.MealsScreens;
import menu.MenuManager;
import options.PickerOption;
import pages.PagesActions;
import pages.PagesState;
import pages.PagesViewModel;
import pane.PaneActions;
import pane.PaneState;
import pane.PaneViewModel;
import panel.PanelActions;
import panel.PanelState;
import panel.PanelViewModel;
import pickers.PickerContent;
import resources.ResourceUtils;
import root.RootContent;
import rows.RowItem;
import runtime.Composer;
import runtime.ComposerUtils;
import screens.ButtonViews;
import screens.ListViews;
import screens.PageScreens;
import screens.ScreenParts;
import screens.Screens;
import section.SectionActions;
import section.SectionState;
import section.SectionViewModel;
import settings.SettingsActions;
import settings.SettingsState;
import settings.SettingsViewModel;
import sheet.SheetActions;
import sheet.SheetState;
import sheet.SheetViewModel;
import app.navigation2.NavControllerStack;
import status.CardState;
import swipe.SwipeDismissCallbacks;
import tab.TabActions;
import tab.TabState;
import tab.TabViewModel;
import tiledata.TileItem;
import tiles.TileViews;
import ui.Modifier;
import ui.ModifierCompanion;
import workout.WorkoutActions;
import workout.WorkoutRoutes;
import workout.WorkoutState;
import app.workout.WorkoutViewModel;

/**
 * Renders one of several screen composables, chosen by kind, with the three stored arguments.
 */
public final class ScreenContent
implements Function2 {
    /**
     * Selects the branch; 28 and above, and negative values, fall through to FilterView.
     */
    public final int kind;
    /**
     * The three slots are untyped, and each case casts them. An object of the wrong type for the
     * kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The flags argument is ignored; only kind and the three slots are kept.
     */
    public ScreenContent(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Parameters arrive as modifier, action, text, but they are stored as first, second and third
     * in the order modifier, text, action, which matches how case 6 reads them: third as the
     * String, second as the Function0.
     */
    public ScreenContent(Modifier first, String third, Function0 second, int flags) {
        this.kind = 6;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (kind) {
            case 0: {
                // Case 0 alone passes 9. Cases 2, 3, 5, 15 and 21 pass 7, case 7 passes 449, case
                // 20 passes 385, and every other branch passes 1.
                int changed = ComposerUtils.updateChangedFlags(9);
                MenuManager menuManager = (MenuManager) this.second;
                String text = (String) this.third;
                // first is the navigation stack, second the menu manager and third the text,
                // forwarded in that order to AppRoot.
                RootContent.AppRoot((NavControllerStack) this.first, menuManager, text, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(1);
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                // All three slots must hold Function0 callbacks, and they go to ActionButtons in
                // slot order.
                ResourceUtils.ActionButtons((Function0) this.first, secondAction, thirdAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = ComposerUtils.updateChangedFlags(7);
                CardItem cardItem = (CardItem) this.second;
                Function1 onEvent = (Function1) this.third;
                // Cases 2, 3, 8, 21 and the default share one shape: a Modifier in first, an item
                // in second, and a Function1 handler in third.
                CardViews.CardView((Modifier) this.first, cardItem, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = ComposerUtils.updateChangedFlags(7);
                RowItem rowItem = (RowItem) this.second;
                Function1 onEvent = (Function1) this.third;
                ScreenParts.RowItemView((Modifier) this.first, rowItem, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ArrayList firstList = (ArrayList) this.second;
                ArrayList secondList = (ArrayList) this.third;
                // second and third are cast to raw ArrayList, so the types of their elements are
                // not checked at this point.
                Y_2.k((Modifier) this.first, firstList, secondList, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = ComposerUtils.updateChangedFlags(7);
                CardState cardState = (CardState) this.second;
                Function0 onClick = (Function0) this.third;
                // Cases 5, 19 and 20 also pair a Modifier and an item, but they take a Function0
                // in third instead of a Function1.
                SwipeDismissCallbacks.CardStateView((Modifier) this.first, cardState, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = ComposerUtils.updateChangedFlags(1);
                String text = (String) this.third;
                Function0 onClick = (Function0) this.second;
                // This case is the one the second constructor builds: a Modifier, a String read
                // from third, and a Function0 read from second.
                android.support.v4.media.session.a_2.d((Modifier) this.first, text, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                int changed = ComposerUtils.updateChangedFlags(449);
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                // first must be the ModifierCompanion itself rather than a built Modifier, and
                // third must already be a ComposableLambdaImpl for the content.
                ButtonViews.ConfiguredButton((ModifierCompanion) this.first, (ButtonConfig) this.second, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ExerciseItem exerciseItem = (ExerciseItem) this.second;
                Function1 onEvent = (Function1) this.third;
                ResourceUtils.ExerciseItemView((Modifier) this.first, exerciseItem, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                int changed = ComposerUtils.updateChangedFlags(1);
                WorkoutViewModel viewModel = (WorkoutViewModel) this.third;
                // Cases 9, 10, 12, 14, 16, 17 and 23 to 27 share one shape: state in first,
                // actions in second, and the view model in third.
                WorkoutRoutes.WorkoutScreen((WorkoutState) this.first, (WorkoutActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                int changed = ComposerUtils.updateChangedFlags(1);
                BoardViewModel viewModel = (BoardViewModel) this.third;
                Screens.BoardScreen((BoardState) this.first, (BoardActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                int changed = ComposerUtils.updateChangedFlags(1);
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                // Unlike the state, actions and view model cases, this one takes a
                // WorkoutActionsState followed by two Function0 callbacks.
                ScreenParts.WorkoutActionsBar((WorkoutActionsState) this.first, secondAction, thirdAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                int changed = ComposerUtils.updateChangedFlags(1);
                VelroLioViewModel viewModel = (VelroLioViewModel) this.third;
                SwipeDismissCallbacks.VelroLioScreen((SearchState) this.first, (SearchActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                int changed = ComposerUtils.updateChangedFlags(1);
                // first must be a kotlinx LocalDate, second a Function1 and third a Function0.
                DateViews.DateSelector((LocalDate) this.first, (Function1) this.second, (Function0) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                int changed = ComposerUtils.updateChangedFlags(1);
                WorkoutDetailsViewModel viewModel = (WorkoutDetailsViewModel) this.third;
                DateViews.WorkoutDetailsView((WorkoutDetailsState) this.first, (WorkoutDetailsActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 15: {
                int changed = ComposerUtils.updateChangedFlags(7);
                // The same Modifier, item and Function1 shape as case 2, with a PickerOption as
                // the item.
                PickerContent.PickerItem((Modifier) this.first, (PickerOption) this.second, (Function1) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 16: {
                int changed = ComposerUtils.updateChangedFlags(1);
                PaneViewModel viewModel = (PaneViewModel) this.third;
                PaneScreens.PaneScreen((PaneState) this.first, (PaneActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 17: {
                int changed = ComposerUtils.updateChangedFlags(1);
                SectionViewModel viewModel = (SectionViewModel) this.third;
                MealsScreens.SectionScreen((SectionState) this.first, (SectionActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 18: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ChoiceItem choiceItem = (ChoiceItem) this.second;
                Function1 onEvent = (Function1) this.third;
                // Like case 7, this case casts first to ModifierCompanion, so passing a built
                // Modifier here throws.
                Screens.ChoiceView((ModifierCompanion) this.first, choiceItem, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 19: {
                int changed = ComposerUtils.updateChangedFlags(1);
                BannerItem bannerItem = (BannerItem) this.second;
                Function0 onClick = (Function0) this.third;
                // The banner uses the Modifier, item and Function0 shape of case 5, with changed
                // flags of 1.
                Screens.BannerView((Modifier) this.first, bannerItem, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 20: {
                int changed = ComposerUtils.updateChangedFlags(385);
                TileItem tileItem = (TileItem) this.second;
                Function0 onClick = (Function0) this.third;
                TileViews.TileView((Modifier) this.first, tileItem, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 21: {
                int changed = ComposerUtils.updateChangedFlags(7);
                EntryItem entryItem = (EntryItem) this.second;
                Function1 onEvent = (Function1) this.third;
                ListViews.EntryView((Modifier) this.first, entryItem, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
            case 22: {
                int changed = ComposerUtils.updateChangedFlags(1);
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                // The same three-slot callback shape as case 1, except that the first slot is a
                // Modifier.
                ActionLayouts.ActionPair((Modifier) this.first, secondAction, thirdAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 23: {
                int changed = ComposerUtils.updateChangedFlags(1);
                SheetViewModel viewModel = (SheetViewModel) this.third;
                FeatureScreens.SheetScreen((SheetState) this.first, (SheetActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 24: {
                int changed = ComposerUtils.updateChangedFlags(1);
                TabViewModel viewModel = (TabViewModel) this.third;
                FeatureScreens.TabScreen((TabState) this.first, (TabActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 25: {
                int changed = ComposerUtils.updateChangedFlags(1);
                PanelViewModel viewModel = (PanelViewModel) this.third;
                ScreenParts.PanelScreen((PanelState) this.first, (PanelActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 26: {
                int changed = ComposerUtils.updateChangedFlags(1);
                SettingsViewModel viewModel = (SettingsViewModel) this.third;
                SwipeDismissCallbacks.SettingsScreen((SettingsState) this.first, (SettingsActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 27: {
                int changed = ComposerUtils.updateChangedFlags(1);
                PagesViewModel viewModel = (PagesViewModel) this.third;
                PageScreens.PagesScreen((PagesState) this.first, (PagesActions) this.second, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                FilterItem filterItem = (FilterItem) this.second;
                Function1 onEvent = (Function1) this.third;
                // Every kind outside 0 to 27 ends here. A wrong kind therefore either draws a
                // FilterView or throws ClassCastException when its slots do not fit FilterView's
                // types.
                SwipeDismissCallbacks.FilterView((Modifier) this.first, filterItem, onEvent, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
