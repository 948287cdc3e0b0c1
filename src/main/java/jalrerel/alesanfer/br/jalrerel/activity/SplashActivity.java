/*
 * Fills the local database at startup and then opens the main screen. When online, a chain of
 * asynchronous Retrofit requests runs in a fixed order, each step starting the next only after its
 * import has finished. Responses are kept in fields and handed to new worker threads, which clear
 * and refill tables through the shared BD. Categories are imported in the response callback
 * itself, and success there starts MainActivity. Most failed requests show an error and close the
 * app with finishAffinity. Empty Jalrerel or promoter answers, and most failed imports, end the
 * chain without a message.
 */
package jalrerel.alesanfer.br.jalrerel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.application.App;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.exceptions.CarregamentoDadosException;
import jalrerel.alesanfer.br.jalrerel.model.categorias.Categoria;
import jalrerel.alesanfer.br.jalrerel.model.categorias.CategoriasResponse;
import jalrerel.alesanfer.br.jalrerel.model.json.Feed;
import jalrerel.alesanfer.br.jalrerel.model.jalrerel.Leilao;
import jalrerel.alesanfer.br.jalrerel.model.jalrerel.LeilaoResponse;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Documentos;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Pedigree;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;
import jalrerel.alesanfer.br.jalrerel.model.produtos.ProdutosResponse;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Infopromocao;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.PromoInformacao;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.PromocoesResponse;
import jalrerel.alesanfer.br.jalrerel.model.promotores.Promotores;
import jalrerel.alesanfer.br.jalrerel.model.promotores.PromotoresResponse;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializadorFeedJson;
import jalrerel.alesanfer.br.jalrerel.util.Conexao;
import jalrerel.alesanfer.br.jalrerel.util.Mensagem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private Mensagem mensagem;
    /**
     * Response fields are written in Retrofit callbacks and read later from the worker threads
     * started there; each is replaced by its next response.
     */
    private PromocoesResponse promocoesResponse;
    private CategoriasResponse categoriasResponse;
    private ProdutosResponse produtosResponse;
    /**
     * One BD instance, made in onCreate, is used by every import, including those running on
     * worker threads.
     */
    private BD bd;
    private LeilaoResponse leilaoResponse;
    private PromotoresResponse promotoresResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.bd = new BD(getApplicationContext());
        this.mensagem = new Mensagem(getApplicationContext(), this, null);

        // Without a connection no request is made: the message is shown and the splash finishes at
        // once.
        if(Conexao.isOnline(getApplicationContext())) {
            try {
                // Only the request is enqueued here, so network errors reach the callback's
                // onFailure rather than this catch.
                carregaRssJson();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            mensagem.msg("Conecte-se à internet");
            finish();
        }

    }


    /**
     * A non-empty body is imported on a new thread, and that import continues the chain; a null
     * body or an empty list stops it here without a message.
     */
    public void carregaJalrerel() throws CarregamentoDadosException{

        RetrofitInicializador retrofit = new RetrofitInicializador();

        Call<LeilaoResponse> call = retrofit.getJalrerel().busca();

        call.enqueue(new Callback<LeilaoResponse>() {

            @Override
            public void onResponse(Call<LeilaoResponse> call, Response<LeilaoResponse> response) {
                leilaoResponse = response.body();

                if (leilaoResponse != null && !leilaoResponse.getJalrerel().isEmpty()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("THREAD", "importaJalrerel");
                            importaJalrerel(leilaoResponse.getJalrerel());
                        }
                    }).start();
                }

            }

            @Override
            public void onFailure(Call<LeilaoResponse> call, Throwable t) {
                // finishAffinity closes this screen together with the activities below it in the
                // same task.
                mensagem.msg("Ocorreu um erro ao carregar os dados! " );
                finishAffinity();

            }
        });

    }

    /**
     * Started only by a fully successful importaJalrerel; its own import, when complete, requests
     * products.
     */
    public void carregaPromotores() throws CarregamentoDadosException{

        RetrofitInicializador retrofit = new RetrofitInicializador();

        Call<PromotoresResponse> call = retrofit.getPromotores().busca();

        call.enqueue(new Callback<PromotoresResponse>() {

            @Override
            public void onResponse(Call<PromotoresResponse> call, Response<PromotoresResponse> response) {
                promotoresResponse = response.body();

                if (promotoresResponse != null && !promotoresResponse.getPromotores().isEmpty()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("THREAD", "importaPromotores");
                            importaPromotores(promotoresResponse.getPromotores());
                        }
                    }).start();
                }

            }

            @Override
            public void onFailure(Call<PromotoresResponse> call, Throwable t) {
                mensagem.msg("Ocorreu um erro ao carregar os dados! " );
                finishAffinity();

            }
        });

    }
    /**
     * Unlike the earlier steps, a null or empty answer does not stop the chain: categories are
     * requested directly and the body is logged as JSON, which Gson writes as "null" for a null
     * body.
     */
    public void carregaPromocoes(){

        RetrofitInicializador retrofit = new RetrofitInicializador();

        Call<PromocoesResponse> call = retrofit.getPromocoes().busca();

        call.enqueue(new Callback<PromocoesResponse>() {

            @Override
            public void onResponse(Call<PromocoesResponse> call, Response<PromocoesResponse> response) {
                promocoesResponse = response.body();

                if(promocoesResponse != null && !promocoesResponse.getPromocoes().isEmpty()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("THREAD","importaPromocoes");
                            importaPromocoes(promocoesResponse.getPromocoes());
                        }
                    }).start();
                }else{
                    carregaCategorias();
                    Log.i("PROMOCOES",new Gson().toJson(promocoesResponse) );
                }

            }

            @Override
            public void onFailure(Call<PromocoesResponse> call, Throwable t) {
                mensagem.msg("Ocorreu um erro ao carregar os dados! ");
                finishAffinity();

            }
        });

    }

    /**
     * Any successful HTTP status hands the body to a worker thread whose import ends by requesting
     * promotions. A non-successful status is only logged, which stops the chain.
     */
    public void carregaProdutos() throws CarregamentoDadosException {
        RetrofitInicializador retrofit = new RetrofitInicializador();
        Call<ProdutosResponse> call = retrofit.getProdutos().busca();
        call.enqueue(new Callback<ProdutosResponse>() {
            @Override
            public void onResponse(Call<ProdutosResponse> call, Response<ProdutosResponse> response) {

                if(response.isSuccessful()){
                    produtosResponse = response.body();


                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("THREAD","importaProdutos");
                            importaProdutos(produtosResponse.getProdutos());
                        }
                    }).start();

                }else{
                    Log.i("erro","onResponse: ");
                }
            }

            @Override
            public void onFailure(Call<ProdutosResponse> call, Throwable t) {
                Log.d("Error",t.getMessage());
                mensagem.msg("Ocorreu um erro ao carregar os dados! ");
                finishAffinity();
            }
        });
    }

    /**
     * Categories are imported directly in the callback, not on a new thread. Only a fully
     * successful import opens MainActivity, and a bad status or failed request is only logged.
     */
    public void carregaCategorias(){

        RetrofitInicializador retrofit = new RetrofitInicializador();

        Call<CategoriasResponse> call = retrofit.getCategorias().busca();

        call.enqueue(new Callback<CategoriasResponse>() {
            @Override
            public void onResponse(Call<CategoriasResponse> call, Response<CategoriasResponse> response) {

                if(response.isSuccessful()){
                    categoriasResponse = response.body();

                    if( importaCategorias(categoriasResponse.getItens())){
                        startActivity(new Intent(SplashActivity.this,MainActivity.class));
                    }

                }else{
                    Log.i("erro","onResponse: ");
                }

            }

            @Override
            public void onFailure(Call<CategoriasResponse> call, Throwable t) {
                Log.i("Error",t.getMessage());
            }
        });

    }

    /**
     * The table is cleared first and cleared again if any insert fails, so it ends either complete
     * or empty. Example: with three items where the second insert fails, the first row is deleted
     * again, the third is never tried, and false is returned. Only full success requests
     * promoters, and any exception gives false.
     */
    public boolean importaJalrerel(List<Leilao> jalrerel){

        boolean result = false;
        try {
            bd.deleteLeilao();

            result = true;
            for (Leilao item : jalrerel) {
                if (!bd.inserirLeilao(item)) {
                    bd.deleteLeilao();
                    result = false;
                    break;
                }
            }

            Log.i("INFO", "importaJalrerel: ");

            if (result) {
                carregaPromotores();
            }
        }catch(Exception ex){
            result = false;
        }

        return result;

    }

    /**
     * Works like importaJalrerel, except that a failed insert does not clear the table again, so
     * rows stored before it remain. Only full success requests products.
     */
    public boolean importaPromotores(List<Promotores> promotores){

        boolean result = false;
        try {
            bd.deletePromotores();

            result = true;
            for (Promotores item : promotores) {
                if (!bd.inserirPromotores(item)) {
                    result = false;
                    break;
                }
            }

            Log.i("INFO", "importaPromotores: ");

            if (result) {
                carregaProdutos();
            }
        }catch(Exception ex){
            result = false;
        }

        return result;

    }

    /**
     * Replaces all promotions, together with their info rows. It stops at the first failed insert.
     * Categories are requested only when everything succeeded. An exception shows the error
     * message, closes the app and makes it return false.
     */
    public boolean importaPromocoes(List<Promocao> promocoes){

        try {
            bd.deletePromocoes();
            bd.deleteInfoPromocao();

            boolean result = true;
            for (Promocao item : promocoes){
                if(!bd.inserirPromocoes(item)){
                    result = false;
                    break;
                }
                // The promotion's key becomes the foreign key of each of its info rows.
                int promoPK = item.getPromo_pk();

                // The insert result is overwritten by the info import, so a promotion counts as
                // done only when all its info rows were stored too; its own row stays if they
                // fail.
                result = cadastraInfoPromocao(item.getPromo_informacoes(), promoPK);

                if(!result){
                    break;
                }
            }

            Log.i("INFO", "importaPromocoes: ");

            if(result) {
               carregaCategorias();
            }
            return result;

        }catch(Exception i){
            // As with a failed request: the error message, and the app closes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The exception is caught on the worker thread, so the message and the finish
                    // are posted to the main thread.
                    mensagem.msg("Ocorreu um erro ao carregar os dados! ");
                    finishAffinity();
                }
            });
        }
        // Reached only after the catch, so false here means the app is closing.
        return false;
    }

    /**
     * Returns false at the first failed insert, and the rows stored before it remain. An empty
     * list leaves the table empty and still returns true, so MainActivity opens.
     */
    public boolean importaCategorias(List<Categoria> categorias){

        boolean result = false;
        try {
            bd.deleteCategorias();

            for (Categoria categoria : categorias) {
                if (bd.inserirCategorias(categoria)) {
                    continue;
                } else
                    return result;
            }

            result = true;

        }catch(Exception e){
            result = false;
        }
        return result;

    }

    /**
     * Clears the product table and its five link tables, then stores each product's links keyed by
     * prod_pk. Each link list comes from the first element of its wrapper list, and a null or
     * empty wrapper counts as an empty list. Insert results are not checked, and promotions are
     * requested once the loop ends.
     */
    private void importaProdutos(List<Produto> produtos){

        bd.deleteProdutos();
        bd.deleteProdutoCategoria();
        bd.deleteProdutoImagem();
        bd.deleteProdutoDocumento();
        bd.deleteProdutoPedigree();
        bd.deleteProdutoPromocao();

        for (Produto produto : produtos) {

            List<jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria> categoriaList;
            List<String> imagem;
            List<Documentos> documento;

            if (produto.getProd_categoria() != null && !produto.getProd_categoria().isEmpty()) {
                categoriaList = produto.getProd_categoria().get(0).getCategorias();
            } else {
                categoriaList = new ArrayList<>();
            }

            if (produto.getProd_imagem() != null && !produto.getProd_imagem().isEmpty()){
                imagem = produto.getProd_imagem().get(0).getImagens();
            }else{
                imagem = new ArrayList<>();
            }

            if (produto.getProd_docs() != null && !produto.getProd_docs().isEmpty()){
                documento = produto.getProd_docs().get(0).getDocumentos();
            }else {
                documento = new ArrayList<>();
            }

            // Promotion links are written before the filter below, so a product that is then
            // skipped still gets them. Example: a product with categories and images but no
            // documents keeps its promotion rows yet gets no product row.
            if (produto.getProd_promocao() != null && !produto.getProd_promocao().isEmpty()){
                for (jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao promocao : produto.getProd_promocao().get(0).getPromocoes()){
                    bd.inserirProdutoPromocao(promocao, produto.getProd_pk());
                }
            }

            // Only products with categories, images and documents are stored
            if (!categoriaList.isEmpty() && !imagem.isEmpty() && !documento.isEmpty()) {

                bd.inserirProduto(produto);
                // A product without a pedigree is stored without one.
                if (produto.getProd_pedigree() != null && !produto.getProd_pedigree().isEmpty()) {
                    // Only the pedigree of the first entry is stored.
                    Pedigree pedigree = produto.getProd_pedigree().get(0).getPedigree();
                    bd.inserirProdutoPedigree(pedigree, produto.getProd_pk());
                }

                for (jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria categoria : categoriaList) {
                    bd.inserirProdutoCategoria(categoria, produto.getProd_pk());
                }

                for (String image : imagem){
                    bd.inserirProdutoImagem(image, produto.getProd_pk());
                }

                for (Documentos doc : documento){
                    bd.inserirProdutoDocumento(doc, produto.getProd_pk());
                }
            }

        }


        // Enqueued from this worker thread; the call returns at once.
        carregaPromocoes();

    }
    /**
     * Each Infopromocao gets the promotion key before it is inserted. At the first failed insert
     * the whole info table is cleared, including rows of promotions already imported, and false is
     * returned. An empty list returns true.
     */
    private boolean cadastraInfoPromocao(List<PromoInformacao> informacoes, int promoPK){

        boolean result = true;

        for (PromoInformacao info : informacoes){
            for (Infopromocao infopromocao : info.getInfopromocao()){
                infopromocao.setPromoInformacoesFK(promoPK);
                if(!bd.inserirInfoPromocao(infopromocao)){
                    bd.deleteInfoPromocao();
                    result = false;
                    return result;
                }

            }
        }

        return result;
    }

    // Starts the loading chain: feed, auctions, promoters, products, promotions, categories
    public void carregaRssJson() throws Exception {

        RetrofitInicializadorFeedJson retrofit = new RetrofitInicializadorFeedJson();
        Call<Feed> call = retrofit.getFeeds().busca();

        call.enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(Call<Feed> call, Response<Feed> response) {
                // The body, even when null, is stored in the App singleton, and the next request
                // starts regardless.
                Feed feeds = response.body();
                App app = App.getInstance();
                app.setFeeds(feeds);

                try {
                    carregaJalrerel();
                } catch (CarregamentoDadosException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Feed> call, Throwable t) {
                // A failed feed request is only logged, so the chain does not start and the splash
                // stays.
                Log.d("Error",t.getMessage());
            }



        });
    }

    /**
     * Back closes the whole task through finishAffinity instead of returning to a previous screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
