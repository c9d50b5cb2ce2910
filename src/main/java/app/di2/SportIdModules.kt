/*
 * Declares the Koin modules that wire the app together: view models, a repository singleton, API
 * services, analytics, JSON parsing and a Room database. A Moshi qualified as sport_id feeds the
 * sport_id Retrofit singleton and GenderConverter, the API factories build services from that
 * Retrofit, and the DAO comes from the database singleton. Definitions resolve lazily on first
 * lookup, and analytics and the database need an Android context registered with Koin.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import auth.FormViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import converter.GenderConverter
import enums.EnumFallbackFactory
import app.json.ResponseConverterFactory
import network.AuthApi
import network.LocationApi
import network.SportIdAuthenticator
import network.SportIdInterceptor
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.image.ImageViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import sportid.SportIdRepository
import state.StatusViewModel
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

val modules: List<Module> = listOf(
    module {
        // Both constructor arguments are resolved by type from the other modules.
        viewModel {
            FormViewModel(
                get(),
                get()
            )
        }

        viewModel {
            ImageViewModel(
                get()
            )
        }

        viewModel {
            StatusViewModel()
        }
    },

    module {
        // Built once, and its five arguments are resolved by type at the first lookup.
        single {
            SportIdRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    },

    module {
        // A factory builds a new service proxy on each lookup, all from the one named Retrofit.
        factory {
            get<Retrofit>(named("sport_id")).create(AuthApi::class.java)
        }
        factory {
            get<Retrofit>(named("sport_id")).create(LocationApi::class.java)
        }
    },

    module {
        single {
            FirebaseAnalytics.getInstance(androidContext())
        }
    },

    module {
        // Built anew on each lookup, and the Retrofit and database definitions fetch it by this
        // name.
        factory(named("sport_id")) {
            Moshi
                .Builder()
                .add(EnumFallbackFactory())
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .build()
        }

        single(named("sport_id")) {
            val moshi = get<Moshi>(named("sport_id"))

            // Converter factories are tried in the order they are added, so
            // ResponseConverterFactory sees each body before plain Moshi does.
            Retrofit
                .Builder()
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(SportIdInterceptor())
                        .authenticator(SportIdAuthenticator())
                        .build()
                )
                .addConverterFactory(ResponseConverterFactory(moshi, 1))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                // The system property "stubs.accountBaseUrl" points the app at a local stand-in server.
                .baseUrl(System.getProperty("stubs.accountBaseUrl") ?: "https://api.service.example/")
                .build()
        }
    },

    module {
        single {
            val context: Context = androidContext()
            // This side effect runs only when the database is first resolved, and before the
            // database is built.
            GenderConverter.moshi = get(named("sport_id"))

            // Destructive migration drops and recreates the tables on an unhandled schema change,
            // losing stored rows.
            Room
                .databaseBuilder(context, SportIdDatabase::class.java, "database_sport_id.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        single {
            get<SportIdDatabase>().dao()
        }
    }
)
