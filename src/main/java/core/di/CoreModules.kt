/*
 * Declares the main Koin container's singletons in four modules, which are loaded together through
 * modules: settings and the HTTP stack, the event platform's API interfaces built from one
 * Retrofit, the event database with each DAO taken from it, and the repositories. Every definition
 * is a single, so Koin creates it on first request and hands out that one instance afterwards. A
 * get() inside a definition resolves its dependency by type at that moment, which is why the order
 * of definitions and modules does not matter; a type with no definition fails only when it is
 * first requested.
 */
package core.di

import app.api.EventApi
import app.api.PushTokenApi
import app.api.TimelineApi
import app.api.WidgetApi
import app.di.ApiServiceDefinition
import app.di.ArticleApiDefinition
import app.di.ArticleDaoDefinition
import app.di.CountryRepositoryDefinition
import app.di.DualSourceSingletonDefinition
import app.di.EventDaoProvider
import app.di.EventDatabaseSingleton
import app.di.EventFilterRepositoryDefinition
import app.di.HttpClientDefinition
import app.di.LegacyApiServiceDefinition
import app.di.LivePassingApiDefinition
import app.di.MireRiaDaoProvider
import app.di.MoshiDefinition
import app.di.PairDependencySingleton
import app.di.ParticipantApiDefinition
import app.di.ParticipantsThreeDependencySingleton
import app.di.PushTokenRepositoryDefinition
import app.di.RaceApiDefinition
import app.di.RaceDaoProvider
import app.di.RankingApiDefinition
import app.di.RepoPairSingletonDefinition
import app.di.RepositoryFiveDependencySingleton
import app.di.SevenDependencySingleton
import app.di.SingleFiveDepDefinition
import app.di.SingleRepoSingletonDefinition
import app.di.SingleRepositorySingleton
import app.di.SingleRetrofitCastDefinition
import app.di.SingleRetrofitCastFifthDefinition
import app.di.SingleRetrofitCastFourthDefinition
import app.di.SingleRetrofitCastSecondDefinition
import app.di.SingleRetrofitCastThirdDefinition
import app.di.SingleTwoDepDefinition
import app.di.SingleTwoDepSecondDefinition
import app.di.ThreeDependencySingleton
import app.di.ThreeSourceSingletonDefinition
import app.json.ResponseConverterFactory
import app.repository.ContactRepository
import app.repository.TimetableRepository
import appconfig.AppEventConfigBridge
import config.ConfigBridge
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The main container's infrastructure: settings, JSON, HTTP, the event platform's services, the
 * database with its DAOs and the repositories over them.
 */
object CoreModules {

    private val networkModule = module {
        // The only ConfigBridge; its baseUrl is read once, when the Retrofit singleton is built.
        single<ConfigBridge> { AppEventConfigBridge() }
        single(definition = MoshiDefinition)
        single(definition = HttpClientDefinition)
        // The event platform: its own response shapes first, then plain Moshi.
        single {
            // client() takes an OkHttpClient and MoshiConverterFactory.create a Moshi, so those
            // get() calls fetch the container's single instances of them.
            Retrofit.Builder()
                .client(get())
                .addConverterFactory(ResponseConverterFactory(get(), 0))
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .baseUrl(get<ConfigBridge>().baseUrl)
                .build()
        }
    }

    private val apiModule = module {
        single(definition = ApiServiceDefinition)
        single(definition = ArticleApiDefinition)
        single(definition = LivePassingApiDefinition)
        single(definition = ParticipantApiDefinition)
        single(definition = RaceApiDefinition)
        single(definition = RankingApiDefinition)
        single(definition = LegacyApiServiceDefinition)
        single(definition = SingleRetrofitCastDefinition)
        single(definition = SingleRetrofitCastSecondDefinition)
        single(definition = SingleRetrofitCastThirdDefinition)
        single(definition = SingleRetrofitCastFourthDefinition)
        single(definition = SingleRetrofitCastFifthDefinition)
        // Retrofit.create returns a proxy that turns the interface's annotated methods into calls
        // on the shared client; single keeps one proxy per interface.
        single { get<Retrofit>().create(EventApi::class.java) }
        single { get<Retrofit>().create(PushTokenApi::class.java) }
        single { get<Retrofit>().create(TimelineApi::class.java) }
        single { get<Retrofit>().create(WidgetApi::class.java) }
    }

    private val databaseModule = module {
        // Every DAO below is obtained from this one database instance, so all of them work on the
        // same Room database object.
        single(definition = EventDatabaseSingleton)
        single(definition = ArticleDaoDefinition)
        single(definition = EventDaoProvider)
        single(definition = RaceDaoProvider)
        single(definition = MireRiaDaoProvider)
        // Each DAO accessor is called once, on the first request, and the returned DAO is kept.
        single { get<EventDatabase>().rankingFilterDao() }
        single { get<EventDatabase>().rankingsCacheDao() }
        single { get<EventDatabase>().rankingDao() }
        single { get<EventDatabase>().sponsorCategoryDao() }
        single { get<EventDatabase>().timelineDao() }
        single { get<EventDatabase>().eventFilterDao() }
        single { get<EventDatabase>().contactInfoDao() }
        single { get<EventDatabase>().livePassingDao() }
        single { get<EventDatabase>().notificationCacheDao() }
        single { get<EventDatabase>().participantDao() }
        single { get<EventDatabase>().poiCacheDao() }
        single { get<EventDatabase>().profileDao() }
        single { get<EventDatabase>().timetableCacheDao() }
        single { get<EventDatabase>().favouriteEventsDao() }
    }

    private val repositoryModule = module {
        single(definition = SingleTwoDepSecondDefinition)
        // Its two get() calls are resolved from the constructor's parameter types; each type needs
        // a definition in a loaded module, or the first request for ContactRepository throws.
        single { ContactRepository(get(), get()) }
        single(definition = CountryRepositoryDefinition)
        single(definition = EventFilterRepositoryDefinition)
        single(definition = RepositoryFiveDependencySingleton)
        single(definition = SingleTwoDepDefinition)
        single(definition = RepoPairSingletonDefinition)
        single(definition = ParticipantsThreeDependencySingleton)
        single(definition = ThreeSourceSingletonDefinition)
        single(definition = PushTokenRepositoryDefinition)
        single(definition = ThreeDependencySingleton)
        single(definition = SingleFiveDepDefinition)
        single(definition = SingleRepoSingletonDefinition)
        single(definition = SingleRepositorySingleton)
        single(definition = DualSourceSingletonDefinition)
        single(definition = PairDependencySingleton)
        single { TimetableRepository(get(), get()) }
        single(definition = SevenDependencySingleton)
    }

    /**
     * Only these four modules are exposed; whoever starts Koin must load this list for any
     * definition above to exist.
     */
    val modules: List<Module> = listOf(networkModule, apiModule, databaseModule, repositoryModule)
}
