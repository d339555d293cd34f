/*
 * Loads the movie list over HTTP and publishes it through LiveData. loadMovies shows the loading
 * state, runs the request on the I/O scheduler, and delivers the result on the main thread. It
 * then posts the list and reports back to the view. Each subscription is added to disposables.
 */
package app.model2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidnetworking.common.Priority;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public final class MovieViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<MovieData>> movies = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void loadMovies(String query, MovieView view) {
        view.showLoading();
        // The base URL comes from the system property "movies.listUrl" or the fallback given here.
        // The query is appended as is, with no encoding.
        String url = System.getProperty("movies.listUrl", "http://movies.example/api/list.php?") + query;
        Rx2AndroidNetworking.get(url)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(MovieResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MovieResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                MovieViewModel.this.disposables.add(d);
            }

            @Override
            public void onNext(MovieResponse response) {
                // Posts null if the response lacked the list key.
                MovieViewModel.this.movies.postValue(response.movies);
            }

            @Override
            public void onComplete() {
                // The success path calls only onComplete; only onError calls hideLoading.
                view.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showError(throwable);
            }
        });
    }
}
