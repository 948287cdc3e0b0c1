/*
 * Wraps one Pedigree in a package-private field that stays null until setPedigree runs.
 */
package jalrerel.alesanfer.br.jalrerel.model.produtos;

public class ProdPedigree {

    Pedigree Pedigree;

    public Pedigree getPedigree() {
        return Pedigree;
    }

    public void setPedigree(Pedigree pedigree) {
        this.Pedigree = pedigree;
    }

}
