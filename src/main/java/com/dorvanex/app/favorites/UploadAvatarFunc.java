package com.dorvanex.app.favorites;

import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * First flatMap step of uploadImage. It receives the timer's Long tick, wraps imageFile as an
 * image/jpg request body and sends it as the multipart "file" part through UserApi.uploadAvatar,
 * with ErrorHandlingTransformer applied to the response.
 */
class UploadAvatarFunc implements Func1 {

    final PersonalInfoViewModel viewModel;
    
    UploadAvatarFunc(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public Observable<Object> uploadAvatar(Long aLong) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), viewModel.imageFile);
                // The part's file name is a random UUID with its dashes removed plus ".jpg", which
                // is 32 hex characters and then the extension. Each upload therefore gets a new
                // name, apart from the local timestamp name.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", UUID.randomUUID().toString().replace("-", "") + ".jpg", requestFile);
                return ApiFactory.createService(UserApi.class).uploadAvatar(imagePart).compose(new ErrorHandlingTransformer<Object>());
    }

    @Override
    public Object call(Object o) {
        return uploadAvatar((Long) o);
    }
}
