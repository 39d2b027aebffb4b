package api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Base of the app's Retrofit callbacks; subclasses call super.onFailure, then update their views. */
public class BaseCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
