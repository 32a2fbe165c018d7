package com.selvanix.asiacup.cricket;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZainWebViewActivity extends AppCompatActivity
{
    private String streamPageUrl;
    private ProgressDialog showLoading;

    private void simplyShowUrl(String htmlUrl)
    {
        final WebView htmlWebView = findViewById(R.id.visitorbox);
        htmlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(showLoading!=null && showLoading.isShowing()){
                    showLoading.dismiss();
                }
            }
        });
        htmlWebView.getSettings().setJavaScriptEnabled(true);
        htmlWebView.loadUrl(htmlUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.visitorbox);
        String inputString = getIntent().getStringExtra("webviewurl");

        showLoading = new ProgressDialog(this);
        showLoading.setMessage("Loading..");
        showLoading.show();
        showLoading.setCancelable(true);

        if(inputString!=null && inputString.contains("THIRDP3GCHANNEL")){
            streamPageUrl = inputString.split(",")[1];
            new WebActivityHandler().execute(inputString.split(",")[0]);
        }else{
            simplyShowUrl(inputString);
        }
    }

    @Override
    protected void onDestroy() {
        if(showLoading!=null && showLoading.isShowing()){
            showLoading.dismiss();
        }
        super.onDestroy();
    }

    private class WebActivityHandler extends AsyncTask<String,Void,Void>{

        @Override
        protected Void doInBackground(String[] params) {
            try{
                Document inputDoc = Jsoup.connect(params[0]).get();
                String preloadFillerStr = inputDoc.select("body").html();
                streamPageUrl = streamPageUrl.replace("p3g_filler", preloadFillerStr);
            }catch (Exception excep){
                streamPageUrl = "nothingworks";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            new NewDetailHandler().execute(streamPageUrl);
        }
    }

    private class NewDetailHandler extends AsyncTask<String,Void,Void>{
        String resultPathString;
        @Override
        protected Void doInBackground(String[] params) {
            try {
                Connection jsoupCon = Jsoup.connect(params[0]);
                jsoupCon.referrer("http://c247.tv/");
                Elements scriptElements = jsoupCon.get().getElementsByTag("script");
                Element setupVideoScript =null, loadBalancerScript =null;
                for (int idx=0; idx<scriptElements.size(); idx++){
                    Element scriptElement = scriptElements.get(idx);
                    if(setupVideoScript != null && loadBalancerScript != null){
                        break;
                    }else{
                        if(scriptElement.html().contains("function setupVideo")){
                            setupVideoScript = scriptElement;
                        }else if(scriptElement.html().contains("loadbalancer")){
                            loadBalancerScript = scriptElement;
                        }
                    }
                }

                if(setupVideoScript !=null && loadBalancerScript !=null){
                    //Formed path starts;
                    Matcher scriptMatcher = Pattern.compile("\":8088[^\" ]+\"").matcher(setupVideoScript.toString());
                    if(scriptMatcher.find()){
                        resultPathString = scriptMatcher.group().replace("\"","");
                    }else{
                        return null;
                    }

                    if(setupVideoScript.toString().replaceAll("\\s+","").contains("hlsUrl+enableVideo(")){
                        Matcher matcherForHls = Pattern.compile("enableVideo\\(\"[^\" ]+\"")
                                .matcher(setupVideoScript.toString().replaceAll("\\s+",""));
                        if(matcherForHls.find()){
                            resultPathString += matcherForHls.group().replace("\"","");
                            resultPathString = resultPathString.replace("enableVideo(","");
                        }
                    }

                    String loadBalancerUrl = "";
                    scriptMatcher = Pattern.compile("\"http://[^\" ]+\"").matcher(loadBalancerScript.toString());
                    if(scriptMatcher.find()){
                        loadBalancerUrl = scriptMatcher.group();
                    }
                    Document loadBalancerDoc = Jsoup.connect(loadBalancerUrl.replace("\"","")).get();
                    Element loadBalancerBody = loadBalancerDoc.body();
                    String streamHost = loadBalancerBody.html().split("=")[1];

                    resultPathString = "http://" + streamHost + resultPathString;
                    //Formed path ends.
                }
            }catch (Exception excep){
                excep.printStackTrace();
                resultPathString = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if(resultPathString == null){
                showLoading.dismiss();
                Toast.makeText(ZainWebViewActivity.this, "Error occurred, try again...", Toast.LENGTH_LONG).show();
                return;
            }
            simplyShowUrl(resultPathString);
        }
    }
}
