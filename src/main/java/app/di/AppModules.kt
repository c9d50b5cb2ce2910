/*
 * Declares one Koin module with analytics helpers as factories, screen view models through Koin's
 * viewModel DSL, and two singles. A factory builds a new instance on every resolution, a single
 * builds one and reuses it, and a viewModel definition hands out instances kept by the requesting
 * ViewModelStoreOwner. Every get() is resolved by type when its definition runs, so each type
 * asked for must be declared in a loaded module, or resolution fails at that moment rather than at
 * start-up. Most entries pass a named function value as the definition instead of an inline
 * lambda, and both forms behave alike.
 */
package app.di

import app.about.AboutViewModel
import app.article.FaqArticleViewModel
import app.contact.ContactAnalytics
import app.mireria.MireRiaViewModel
import app.selfie.SelfieViewModel
import article.ArticleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import program.ProgramAnalytics
import qr.QrCodeGenerator
import shortcut.AnalyticsSenderHolder
import shortcut.ShortcutAnalytics
import shortcut.ShortcutListViewModel
import startnumberinfo.StartNumberInfoViewModel

/**
 * The main container's screens: their ViewModels and the analytics helpers they report through.
 */
object AppModules {

    /**
     * A val on an object, so the module is built once when AppModules is first used, and every
     * load hands Koin the same instance.
     */
    val appModule = module {
        // Analytics
        single(definition = FirebaseAnalyticsSingleton)
        // As factories, every injection point gets a fresh helper, so no helper instance is shared
        // between screens.
        factory(definition = FactoryOneDepDefinition)
        factory(definition = FactoryOneDepSecondDefinition)
        factory(definition = FactoryOneDepThirdDefinition)
        factory(definition = FactoryOneDepFourthDefinition)
        factory(definition = FactoryOneDepFifthDefinition)
        factory(definition = FactoryOneDepSixthDefinition)
        factory(definition = FactoryOneDepSeventhDefinition)
        factory(definition = EditProfileAnalyticsFactory)
        factory(definition = EventFactoryDefinition)
        factory(definition = FollowingAnalyticsDefinition)
        factory(definition = NotificationsSenderHolderDefinition)
        factory(definition = ParticipantSenderHolderDefinition)
        factory(definition = ParticipantsSenderHolderDefinition)
        factory(definition = ProfileAnalyticsFactory)
        factory(definition = RankingFilterAnalyticsFactory)
        factory(definition = RankingSenderHolderDefinition)
        factory(definition = RepositoryFactoryDefinition)
        factory(definition = SenderFactoryDefinition)
        factory(definition = ServiceFactoryDefinition)
        factory(definition = SettingsAnalyticsFactory)
        factory(definition = StartNumberAnalyticsFactory)
        factory(definition = TrackingSenderHolderDefinition)
        // The single get() asks Koin for the helper's one constructor argument, with Kotlin
        // inferring its type from the parameter.
        factory { ContactAnalytics(get()) }
        factory { ProgramAnalytics(get()) }
        factory { ShortcutAnalytics(get()) }
        // Declared as a factory like the rest, so each holder is built anew with its dependency
        // resolved at that time.
        factory { AnalyticsSenderHolder(get()) }

        // ViewModels
        viewModel(definition = ViewModelThreeDepSecondDefinition)
        // Each view model is created through its owner's ViewModelProvider, so a screen that asks
        // again, for example after rotation, gets the instance it already has.
        viewModel(definition = ViewModelSevenDepDefinition)
        viewModel(definition = ThreeDependencyViewModelDefinition)
        viewModel(definition = CountryRepositoryViewModel)
        viewModel(definition = DetailViewModelDefinition)
        viewModel(definition = DualDependencyViewModel)
        viewModel(definition = JourneyDependencyViewModel)
        viewModel(definition = PairDependencyViewModel)
        viewModel(definition = ParticipantWidgetViewModelDefinition)
        viewModel(definition = RepoAndHelperViewModelDefinition)
        viewModel(definition = RepoHelperViewModelDefinition)
        viewModel(definition = RepoPairViewModelDefinition)
        viewModel(definition = SearchEventsViewModelDefinition)
        viewModel(definition = SevenDependencyViewModel)
        viewModel(definition = SingleDependencyViewModel)
        viewModel(definition = SixDependencyViewModel)
        viewModel(definition = ThreeDependencyViewModel)
        viewModel(definition = TripleRepoViewModelDefinition)
        viewModel(definition = TwoRepoViewModelDefinition)
        // The number of get() calls must match the constructor's parameters, and each one resolves
        // the type of its parameter.
        viewModel { ArticleViewModel(get(), get()) }
        // No dependencies, so the definition only provides the owner-scoped lifecycle.
        viewModel { FaqArticleViewModel() }
        viewModel { MireRiaViewModel(get()) }
        viewModel { ShortcutListViewModel(get(), get()) }
        viewModel(definition = ViewModelThreeDepThirdDefinition)
        viewModel(definition = ViewModelOneDepSecondDefinition)
        viewModel(definition = ViewModelTwoDepFifthDefinition)
        viewModel(definition = ViewModelTwoDepThirdDefinition)
        viewModel(definition = ViewModelTwoDepFourthDefinition)
        viewModel(definition = ViewModelNoDepDefinition)
        viewModel(definition = ViewModelOneDepThirdDefinition)
        viewModel { AboutViewModel() }
        // Three get() calls, each resolved by the type of the matching constructor parameter.
        viewModel { SelfieViewModel(get(), get(), get()) }
        viewModel(definition = SingleRepoViewModelDefinition)
        viewModel(definition = FlagViewModelDefinition)
        viewModel(definition = ListViewModelDefinition)
        viewModel(definition = NavigationViewModelDefinition)
        viewModel(definition = QrPairDependencyViewModel)
        viewModel(definition = ViewModelMoshiDepDefinition)
        viewModel(definition = ViewModelTwoDepSecondDefinition)
        viewModel { StartNumberInfoViewModel() }
        viewModel(definition = FourDependencyViewModel)
        viewModel(definition = ProfileSetupRepositoryViewModel)
        viewModel(definition = ProfileRoleNoArgViewModel)
        viewModel(definition = ProfileImageNoArgViewModel)
        viewModel(definition = ViewModelFourDepDefinition)
        viewModel(definition = ViewModelOneDepDefinition)
        viewModel(definition = ViewModelThreeDepDefinition)
        viewModel(definition = ViewModelTwoDepDefinition)
        viewModel(definition = IxlaViaViewModelDefinition)
        viewModel(definition = UserViewModelDefinition)
        viewModel(definition = LoadingStateViewModelDefinition)
        viewModel(definition = RaceDetailSingleDependencyViewModel)
        viewModel(definition = RaceListSingleDependencyViewModel)
        // A single, so one generator serves the whole app. Koin creates it on first request.
        single { QrCodeGenerator() }
    }
}
