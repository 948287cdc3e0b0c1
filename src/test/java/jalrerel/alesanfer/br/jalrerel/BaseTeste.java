package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.activity.SplashActivity;
import servidor.ServidorStub;

/**
 * Starts the stub server once and points the app at it; helpers to wait for the app's requests
 * and to follow the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTeste {

    protected static final ServidorStub servidor;

    static {
        try {
            servidor = new ServidorStub(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("jalrerel.servidor", servidor.getEndereco());
    }

    /** Runs the main looper until the condition holds (the app's callbacks arrive there). */
    protected static void espera(BooleanSupplier condicao) {
        long limite = System.currentTimeMillis() + 20000;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                fail("A condição não ocorreu a tempo");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts, checks its class and opens it. */
    protected static <T extends Activity> T abreProxima(Class<T> classe) {
        Intent[] proxima = new Intent[1];
        espera(() -> (proxima[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(classe.getName(), proxima[0].getComponent().getClassName());
        return Robolectric.buildActivity(classe, proxima[0]).setup().get();
    }

    /** Opens the activity with one string extra, as the app's own intents carry them. */
    protected static <T extends Activity> T abre(Class<T> classe, String extra, String valor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), classe).putExtra(extra, valor);
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /** Starts the app as its launcher does and returns the main screen once the splash opens it. */
    protected static MainActivity abreApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return abreProxima(MainActivity.class);
    }

    /** Clicks the visible view under raiz that shows exactly this text. */
    protected static void clica(View raiz, String texto) {
        View view = comTexto(raiz, texto);
        if (view == null) {
            fail("Nada mostra \"" + texto + "\"");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view under view that shows exactly this text, or null. */
    protected static View comTexto(View view, String texto) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && texto.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View achado = comTexto(((ViewGroup) view).getChildAt(i), texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /** The image of the main screen's slide that shows this description. */
    protected static ImageView imagemDoSlide(MainActivity main, String descricao) {
        return (ImageView) ((View) comTexto(main.findViewById(R.id.sliderMain), descricao).getParent()).findViewById(R.id.ivSliderAle);
    }

    protected static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** The view of a row of the list, as the list's adapter makes it. */
    protected static View linha(View raiz, int lista, int posicao) {
        ListView lst = (ListView) raiz.findViewById(lista);
        return lst.getAdapter().getView(posicao, null, lst);
    }

    /** The texts of each row of the list, joined with " | ". */
    protected static List<String> linhas(View raiz, int lista) {
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < ((ListView) raiz.findViewById(lista)).getAdapter().getCount(); i++) {
            linhas.add(String.join(" | ", textos(linha(raiz, lista, i))));
        }
        return linhas;
    }

    /** A sign-up already on the server, as v1/contatoapp stores it. */
    protected static void cadastradoNoServidor(String email, String senha) {
        JsonObject c = new JsonObject();
        c.addProperty("cont_nome", "Beatriz Nunes");
        c.addProperty("cont_email", email);
        c.addProperty("cont_telefone", "(62)98888-1111");
        c.addProperty("cont_pwd", senha);
        servidor.cadastros.add(c);
    }

    /**
     * Until closed, the stub server answers this route (a path with no leading "/") with the HTTP
     * status and no body, or, for status 0, drops the connection with no answer.
     */
    protected static AutoCloseable servidorFalha(String rota, int status) throws Exception {
        Field campo = ServidorStub.class.getDeclaredField("http");
        campo.setAccessible(true);
        HttpServer http = (HttpServer) campo.get(servidor);
        http.createContext("/" + rota, troca -> {
            if (status > 0) {
                troca.sendResponseHeaders(status, -1);
            }
            troca.close();
        });
        return () -> http.removeContext("/" + rota);
    }

    /** The texts of the visible TextViews (buttons included) under the view. */
    protected static List<String> textos(View view) {
        List<String> textos = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return textos;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            textos.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textos.addAll(textos(((ViewGroup) view).getChildAt(i)));
            }
        }
        return textos;
    }
}
