/*
 * Builds a TextWatcher that, after each edit, rewrites the field from its digits and the mask,
 * then puts the cursor at the end.
 */
package jalrerel.alesanfer.br.jalrerel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input mask: each '#' of the mask takes the next typed digit, and the other characters of the
 * mask are written between them, so "(##)#####-####" turns "11987654321" into "(11)98765-4321".
 */
public class Mask {

    public static TextWatcher insert(final String mask, final EditText campo) {
        return new TextWatcher() {
            // Guard: setText fires afterTextChanged again, and without this flag the watcher would
            // recurse.
            boolean atualizando;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (atualizando) {
                    return;
                }
                String digitos = s.toString().replaceAll("[^0-9]", "");
                StringBuilder texto = new StringBuilder();
                int i = 0;
                for (char m : mask.toCharArray()) {
                    // Stops at the first mask position after the last digit, so "119" gives
                    // "(11)9" with no trailing literal; digits beyond the mask's '#' count are
                    // dropped.
                    if (i >= digitos.length()) {
                        break;
                    }
                    texto.append(m == '#' ? digitos.charAt(i++) : m);
                }
                atualizando = true;
                campo.setText(texto);
                campo.setSelection(texto.length());
                atualizando = false;
            }
        };
    }
}
