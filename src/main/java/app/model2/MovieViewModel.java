package app.model2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c.d.b.i_2;
import c.d.b.j_2;

import g.c0;
import g.f0;
import g.i0;

import java.util.ArrayList;

/**
 * Fetches the movie list and publishes it through movies. Every subscription is added to
 * disposables.
 */
public final class MovieViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<MovieData>> movies = new MutableLiveData<>();
    public final e.a.f.a_2 disposables = new e.a.f.a_2();

    public void loadMovies(String query, MovieView view) {
        view.showLoading();
        // The query is appended exactly as given, so the caller must pass it already URL-encoded.
        String url = "http://movies.example/api/list.php?" + query;
        c.j.a_2.a_3 requestBuilder = new c.j.a_2.a_3(url);
        requestBuilder.a = i_2.HIGH;
        c.j.a_2 request = new c.j.a_2(requestBuilder);
        request.P = MovieResponse.class;
        request.g_3 = j_2.PARSED;
        int requestType = request.c_4;
        e.a.b_2 observable;
        if (requestType == 0) {
            f0.a_2 okHttpBuilder = new f0.a_2();
            okHttpBuilder.a(request.d());
            c.d.g.d_2.a(okHttpBuilder, request);

            switch (request.a) {
                case 0:
                    okHttpBuilder.b();
                    break;
                case 1:
                    okHttpBuilder.a("POST", request.c());
                    break;
                case 2:
                    okHttpBuilder.a("PUT", request.c());
                    break;
                case 3:
                    okHttpBuilder.a("DELETE", request.c());
                    break;
                case 4:
                    // HEAD and OPTIONS are built without a body, hence the null.
                    okHttpBuilder.a("HEAD", (i0)null);
                    break;
                case 5:
                    okHttpBuilder.a("PATCH", request.c());
                    break;
                case 6:
                    okHttpBuilder.a("OPTIONS", (i0)null);
                    break;
                default:
                    break;
            }

            g.i_2 requestExtra = request.L;
            if (requestExtra != null) {
                okHttpBuilder.a(requestExtra);
            }

            f0 okHttpRequest = okHttpBuilder.a();
            c0 customClient = request.N;
            c0 okClient;
            // A per-request client is copied and then changed through its builder. Otherwise the
            // shared client is used as is.
            if (customClient != null) {
                c0.b_2 clientBuilder = new c0.b_2(customClient);
                clientBuilder.a(c.d.g.d_2.a.j);
                okClient = new c0(clientBuilder);
            } else {
                okClient = c.d.g.d_2.a;
            }

            request.t = okClient.a(okHttpRequest);
            observable = new c.j.e_2<>(request);
        } else if (requestType == 2) {
            observable = new c.j.d_2<>(request);
        } else {
            observable = null;
        }

        e.a.d_2 subscribeScheduler = e.a.i.a_2.a;
        if (observable == null) {
            // throw null raises NullPointerException, so any request type other than 0 or 2 fails
            // here before subscribing.
            throw null;
        }
        e.a.h.b.b_2.a(subscribeScheduler, "scheduler is null");
        e.a.h.e.a.c_2 subscribedObservable = new e.a.h.e.a.c_2<>(observable, subscribeScheduler);
        e.a.d_2 observeScheduler = e.a.e.a.a_2.a;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = e.a.a_2.a;
        e.a.h.b.b_2.a(observeScheduler, "scheduler is null");
        // The buffer size must be positive.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }

        new e.a.h.e.a.b_2<>(subscribedObservable, observeScheduler, false, bufferSize).a(new e.a.c_2() {
            @Override
            public void a(e.a.f.b_2 d) {
                MovieViewModel.this.disposables.b(d);
            }

            @Override
            public void b(Object t) {
                MovieResponse response = (MovieResponse) t;
                // postValue may be called from any thread. If several values are posted before the
                // main thread runs, observers get only the last one.
                MovieViewModel.this.movies.postValue(response.movies);
            }

            @Override
            public void a() {
                view.onComplete();
            }

            @Override
            public void a(Throwable throwable) {
                // The loading indicator is hidden before the error is shown. On completion it is
                // left to onComplete.
                view.hideLoading();
                view.showError(throwable);
            }
        });
    }
}
