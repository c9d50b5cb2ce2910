package app.di2

import adapter.JsonAdapters
import android.content.Context
import androidx.room.Room
import auth.FormViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import converter.GenderConverter
import app.json.ResponseConverterFactory
import network.AuthenticationService
import network.LocationService
import network.SportIdAuthenticator
import network.SportIdInterceptor
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.image.ImageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import retrofit2.Retrofit
import sportid.SportIdRepository
import state.StatusViewModel
import zf.z_2
import java.util.Date

val modules: List<bh.a_2> = listOf(
    ob.a_2.k(false, false) {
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

    ob.a_2.k(false, false) {
        // The repository takes five constructor dependencies, each resolved by type from these
        // modules.
        single(createdAtStart = false, override = false) {
            SportIdRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    },

    ob.a_2.k(false, false) {
        factory {
            // Services are created per resolution from the single "sport_id" Retrofit, so all
            // share one client and base URL.
            get<Retrofit>(ob.a_2.l("sport_id")).create(AuthenticationService::class.java)
        }
        factory {
            get<Retrofit>(ob.a_2.l("sport_id")).create(LocationService::class.java)
        }
    },

    ob.a_2.k(false, false) {
        single(createdAtStart = false, override = false) {
            FirebaseAnalytics.getInstance(ob.a_2.d(this))
        }
    },

    ob.a_2.k(false, false) {
        // Declared as factory, so each resolution builds a new Moshi; the Retrofit singleton keeps
        // the first one it receives.
        factory(ob.a_2.l("sport_id")) {
            Moshi
                .Builder()
                .add(JsonAdapters.factory)
                .add(Date::class.java, u8.e_2().e())
                .build()
        }

        single(ob.a_2.l("sport_id"), createdAtStart = false, override = false) {
            val moshi = get<Moshi>(ob.a_2.n("sport_id"))

            Retrofit
                .Builder()
                .client(
                    z_2(
                        z_2
                            .a_2()
                            .a(SportIdInterceptor())
                            .apply { g = SportIdAuthenticator() }
                    )
                )
                .addConverterFactory(ResponseConverterFactory(moshi, 1))
                .addConverterFactory(ih.a_2(moshi, false, false, false))
                .baseUrl("https://api.service.example/")
                .build()
        }
    },

    ob.a_2.k(false, false) {
        single(createdAtStart = false, override = false) {
            val context: Context = ob.a_2.d(this)
            // GenderConverter reads a static Moshi, so it is assigned before the database is
            // built; it resolves the same "sport_id" qualified Moshi as Retrofit.
            GenderConverter.moshi = get(ob.a_2.n("sport_id"))

            Room
                .databaseBuilder(context, SportIdDatabase::class.java, "database_sport_id.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        // The DAO comes from the database singleton, so every consumer shares one Room instance.
        single(createdAtStart = false, override = false) {
            get<SportIdDatabase>().dao()
        }
    }
)
