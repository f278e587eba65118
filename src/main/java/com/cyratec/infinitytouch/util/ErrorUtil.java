/*
 * Turns failed network calls into messages for the user. parseError reads a Retrofit error body
 * into HttpError, using the converter from APIClient's shared client. The two handleRx methods
 * take any error object, dismiss an optional progress dialog, then branch on the exception type.
 * HTTP errors show the server's message from the body, connection failures show a fixed network
 * notice, and other I/O errors, plus null-pointer errors in the second method, are only printed.
 * Anything else passes without output.
 */
package com.cyratec.infinitytouch.util;

import android.util.Log;
import android.widget.Toast;

import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.model.pojo.HttpError;
import com.cyratec.infinitytouch.rest.APIClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorUtil {

    /**
     * If the body cannot be converted, a blank HttpError comes back without the status code;
     * otherwise the code is copied from the response.
     */
    public static HttpError parseError(Response<?> response) {
        Converter<ResponseBody, HttpError> converter =
                APIClient.getClient()
                        .responseBodyConverter(HttpError.class, new Annotation[0]);
        HttpError error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new HttpError();
        }
        error.setErrorCode(response.code());
        return error;
    }

    public static void handleRxError(Object exception, ProgressDialog pd){
        if(pd != null) pd.dismiss();

        // ConnectException extends IOException, so its branch must stay ahead of the general
        // IOException branch, or the network notice would never show.
        if (exception instanceof HttpException) {
            HttpException httpEx = (HttpException) exception;
            int code = httpEx.code();
            ResponseBody errorBody = httpEx.response().errorBody();

            Converter<ResponseBody, RxError> errorConverter =
                    APIClient.getClient()
                            .responseBodyConverter(RxError.class, new Annotation[0]);

            try {

                // A conversion failure is only printed, so the user sees no toast in that case.
                RxError error = errorConverter.convert(errorBody);
                Log.i("","ERROR: " + error.message);
                Toast.makeText(CyraTec.appContext, error.message, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else if(exception instanceof ConnectException) {
            Toast.makeText(CyraTec.appContext, "Please check your network connection", Toast.LENGTH_LONG).show();
        } else if (exception instanceof IOException) {
            IOException ioException = (IOException) exception;
            ioException.printStackTrace();
        }
    }

    /**
     * An HTTP error still toasts the server's message here. Only the network, I/O and null-pointer
     * branches differ from handleRxError.
     */
    public static void handleRxErrorNoMessageToUI(Object exception, ProgressDialog pd){
        if(pd != null) pd.dismiss();

        if (exception instanceof HttpException) {
            HttpException httpEx = (HttpException) exception;
            int code = httpEx.code();
            ResponseBody errorBody = httpEx.response().errorBody();

            Converter<ResponseBody, RxError> errorConverter =
                    APIClient.getClient()
                            .responseBodyConverter(RxError.class, new Annotation[0]);

            try {

                RxError error = errorConverter.convert(errorBody);
                Log.i("","ERROR: " + error.message);
                Toast.makeText(CyraTec.appContext, error.message, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else if(exception instanceof ConnectException) {
            // The notice is logged, then shown as a plain toast, or as a CustomToast without the
            // tick when an activity is current.
            Log.i("","ERROR: Please check your network connection");
            if (CyraTec.getCurrentActivity() == null) {
                Toast.makeText(CyraTec.appContext, "Please check your network connection", Toast.LENGTH_LONG).show();
            } else {
                // CustomToast inflates through the current activity, so it is used only when a
                // current activity exists.
                new CustomToast(CyraTec.appContext, CyraTec.getCurrentActivity(), "Please check your network connection",false).show();
            }
        } else if (exception instanceof IOException) {
            Log.i("","ERROR: Network error, please retry");
            IOException ioException = (IOException) exception;
            ioException.printStackTrace();
        } else if (exception instanceof NullPointerException) {
            // This case is handled only in this method; in handleRxError a NullPointerException
            // falls through with no output.
            NullPointerException nullPointerException = (NullPointerException) exception;
            nullPointerException.printStackTrace();
        }
    }

    /**
     * Shows the error's message as a long toast on the application context.
     */
    public static void displayError(com.cyratec.infinitytouch.model.pojo.Error error) {
        Toast.makeText(CyraTec.appContext, error.getErrorMsg(), Toast.LENGTH_LONG).show();
    }

    /**
     * Target of the error-body conversion in both handleRx methods; only message is read from it.
     */
    static class RxError{
        String message;
    }

}
