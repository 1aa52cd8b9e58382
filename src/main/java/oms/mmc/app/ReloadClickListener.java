/*
 * Click handler that reloads the owner activity's web page and does nothing while the activity has
 * no browser fragment.
 */
package oms.mmc.app;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener
{
  final WebBrowserActivity owner;

  ReloadClickListener(WebBrowserActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.owner.hasHelperFragment())
      this.owner.browserFragment.reloadPage();
  }
}
