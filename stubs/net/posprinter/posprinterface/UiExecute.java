// Stand-in for the PosPrinter SDK's result callback (net.posprinter.posprinterface.UiExecute).
package net.posprinter.posprinterface;

public interface UiExecute {

    void onsucess();

    void onfailed();
}
