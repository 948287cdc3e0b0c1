package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.jalrerel.Leilao;

/**
 * Starts the app outside the test suite: the stub server, then the launcher activity, which loads
 * everything and opens the main screen; prints that screen's texts and writes a screenshot of it
 * to target/tela-principal.png once the first auction's slide shows its image. Run with: mvn -q test-compile exec:exec@app
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends BaseTeste {

    public static void main(String[] args) {
        Result resultado = new JUnitCore().run(AppLauncher.class);
        resultado.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // the slider's timer thread would keep the JVM alive
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    /** Whether the slider stands on the slide with this description, and it shows its image. */
    private static boolean slideEmVista(MainActivity main, String descricao) {
        ViewGroup paginas = (ViewGroup) imagemDoSlide(main, descricao).getParent().getParent();
        for (int i = 0; i < paginas.getChildCount(); i++) {
            View pagina = paginas.getChildAt(i);
            if (pagina.getLeft() == paginas.getScrollX() && textos(pagina).contains(descricao)) {
                return ((ImageView) pagina.findViewById(R.id.ivSliderAle)).getDrawable() != null;
            }
        }
        return false;
    }

    @Test
    public void inicia() throws Exception {
        Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("sem activity de início", inicio);
        Robolectric.buildActivity(Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class), inicio).setup();
        MainActivity principal = abreProxima(MainActivity.class);
        Leilao primeiro = new BD(principal).buscarJalrerelFull().get(0);
        String descricao = primeiro.getLeilao_data() + " - " + primeiro.getLeilao_local();

        // Robolectric's clock stands still: each check lets a quarter of a second pass and draws
        // the screen, which moves the slider on; done when the first auction's slide has stood in
        // view with its image for two checks, so that its fade-in has ended
        View tela = principal.getWindow().getDecorView();
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        boolean[] antes = {false};
        espera(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            tela.draw(new Canvas(imagem));
            boolean agora = slideEmVista(principal, descricao);
            boolean pronto = antes[0] && agora;
            antes[0] = agora;
            return pronto;
        });

        System.out.println("Servidor: " + servidor.getEndereco());
        System.out.println("Tela principal (" + principal.getClass().getSimpleName() + "):");
        for (String texto : textos(tela)) {
            System.out.println("  " + texto);
        }

        File arquivo = new File("target/tela-principal.png");
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura da tela: " + arquivo.getPath());
    }
}
